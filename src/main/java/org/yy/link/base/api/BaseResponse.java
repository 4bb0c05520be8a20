/*
 * Server reply envelope, where resultOk is true only for a non-null reply with status 200.
 */
package org.yy.link.base.api;

/**
 * 服务端返回的基本实体的描述
 */
public class BaseResponse<T> {
    public int status;
    public String message;
    public T data;

    public static boolean resultOk(BaseResponse response) {
        return response != null && 200 == response.status;
    }
}
