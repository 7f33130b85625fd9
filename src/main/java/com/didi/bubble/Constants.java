/*
 * Declares two public string constants, each the address of a PNG image.
 */
package com.didi.bubble;

public class Constants {

    public static final String A_PORT = "https://assets-a.example/icon/1584011462583-100-129-1.png";
    public static final String B_PORT = "https://assets-b.example/icon/1584011462603-100-129-1.png";

}
