package cn.jiguang.http;

/** The client the load tasks belong to; they only keep the reference. */
public class HttpClient {
}
