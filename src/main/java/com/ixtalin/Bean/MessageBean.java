package com.ixtalin.Bean;

/**
 * One message of the message list (GetPagerMessage). The list shows the contents as the summary
 * and the date it was sent as the time.
 */
public class MessageBean {

    private String contents; // 消息内容
    private int messageId; // 消息ID
    private int readStatus; // 阅读状态
    private String title; // 标题
    private int type; // 消息类型
    private String inDate; // 发送时间
    private String orderCode; // 订单编号

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getSummary() {
        return contents;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getTime() {
        return inDate;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
