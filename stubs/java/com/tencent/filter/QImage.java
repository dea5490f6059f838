package com.tencent.filter;

/**
 * Stand-in for the native image holder of Tencent's filter library; only used as a type here.
 */
public class QImage {
}
