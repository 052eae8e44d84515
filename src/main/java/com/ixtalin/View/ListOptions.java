/*
 * Builds fixed tab option lists. Each call returns a new ArrayList of TabOptionBean, so callers
 * can change it without affecting other calls. Entries keep the order in which they are added.
 */
package com.ixtalin.View;

import com.ixtalin.Bean.TabOptionBean;

import java.util.ArrayList;

/**
 * Fixed label lists for filters. The code field holds the code for each label.
 */
public class ListOptions {
  /**
   * Codes run from 0 to 4 in list order, so each entry's index equals its code.
   */
  public static ArrayList<TabOptionBean> getOrderStatuses() {
    ArrayList<TabOptionBean> options = new ArrayList<TabOptionBean>();
    TabOptionBean statusInfo = new TabOptionBean();
    statusInfo.setCode(Integer.valueOf(0));
    statusInfo.setLabel("全部");
    options.add(statusInfo);
    statusInfo = new TabOptionBean();
    statusInfo.setCode(Integer.valueOf(1));
    statusInfo.setLabel("待付款");
    options.add(statusInfo);
    statusInfo = new TabOptionBean();
    statusInfo.setCode(Integer.valueOf(2));
    statusInfo.setLabel("待收货");
    options.add(statusInfo);
    statusInfo = new TabOptionBean();
    statusInfo.setCode(Integer.valueOf(3));
    statusInfo.setLabel("已完成");
    options.add(statusInfo);
    statusInfo = new TabOptionBean();
    statusInfo.setCode(Integer.valueOf(4));
    statusInfo.setLabel("已取消");
    options.add(statusInfo);
    return options;
  }

  /**
   * Codes are 0, 2, 3 and 4. From the second entry on, the index is one less than the code; for
   * example, index 1 holds code 2.
   */
  public static ArrayList<TabOptionBean> getLocationTypes() {
    ArrayList<TabOptionBean> options = new ArrayList<TabOptionBean>();
    TabOptionBean locationInfo = new TabOptionBean();
    locationInfo.setCode(Integer.valueOf(0));
    locationInfo.setLabel("历史位置");
    options.add(locationInfo);
    locationInfo = new TabOptionBean();
    locationInfo.setCode(Integer.valueOf(2));
    locationInfo.setLabel("酒店");
    options.add(locationInfo);
    locationInfo = new TabOptionBean();
    locationInfo.setCode(Integer.valueOf(3));
    locationInfo.setLabel("小区");
    options.add(locationInfo);
    locationInfo = new TabOptionBean();
    locationInfo.setCode(Integer.valueOf(4));
    locationInfo.setLabel("写字楼");
    options.add(locationInfo);
    return options;
  }
}
