package com.melraria.core.base;

/**
 * Forwards a result string to a named callback object and method.
 */
public interface IUnityPlayer {

    public void UnitySendMessage(String callback, String method, String result);
}
