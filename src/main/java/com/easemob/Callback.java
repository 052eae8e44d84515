package com.easemob;

/**
 * 回调接口，通过 ChatSettings.registerListener 按当前用户登记
 */
public interface Callback {
}
