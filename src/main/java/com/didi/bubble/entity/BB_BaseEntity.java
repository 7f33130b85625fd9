package com.didi.bubble.entity;

import com.miriria.base_self_innovate.base_network.NetWordResult;

/**
 * The answer of the circle, login and release calls: the same code, message and data as every
 * other answer.
 */
public class BB_BaseEntity extends NetWordResult {
}
