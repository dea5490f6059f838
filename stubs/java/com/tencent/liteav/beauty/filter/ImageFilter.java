package com.tencent.liteav.beauty.filter;

/**
 * Stand-in for the GPU image filter type of Tencent's beauty module; only used as a type here.
 */
public class ImageFilter {
}
