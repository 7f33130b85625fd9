/*
 * Serializable type with no fields or methods of its own.
 */
package com.didi.bubble.entity;

import java.io.Serializable;

public class BB_TopicEntity implements Serializable {
}
