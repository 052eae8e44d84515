package com.ixtalin.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果: the string PayTask.pay returns, "resultStatus={9000};memo={…};result={…}", split
 * into its parts. resultStatus 9000 means paid, 8000 that the result is still being confirmed.
 */
public class AlipayResult {
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PART.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
