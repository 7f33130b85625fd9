/*
 * Integer message codes and Bundle keys that CompressUtil's asynchronous unzip uses when it posts
 * progress, completion and errors to a Handler.
 */
package com.didi.bubble.utils;

public class CompressStatus {
    public static final int START = 10000;//开始
    public static final int HANDLING = 10001;//处理中
    public static final int COMPLETED = 10002;//完成
    public static final int ERROR = 10003;//出错

    public static final String PERCENT = "PERCENT";//完成百分比
    public static final String ERROR_COM = "ERROR";//错误信息
}
