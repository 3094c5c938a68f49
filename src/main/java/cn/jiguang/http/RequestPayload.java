package cn.jiguang.http;

/** Wrapper of a request body that HttpRequest can carry; only the type is used. */
public class RequestPayload {
}
