package cn.jiguang.api;

/** State shared by the readers of one decode; FieldReader takes it, the fields need none of it. */
public class CodecContext {
}
