package com.melraria.core.base;

/**************************************************************************************
 * SDK回调接口实现
 *
 **************************************************************************************/

public interface MelraRiaListener {
    /**
     * 回调信息
     *
     * @param status    状态
     * @param returnMsg 描述
     */
    void onResult(int status, String returnMsg);

    /**
     * Separate from onResult; MelraRiaAdapter does not route tokens, so each implementation handles
     * them itself.
     */
    void onResultToken(String token);
}
