package com.unionpay.mobile.android.drawable;

/**
 * 资源锚，用于获取读取资源文件的类加载器。
 */
public final class ResourceAnchor {

}
