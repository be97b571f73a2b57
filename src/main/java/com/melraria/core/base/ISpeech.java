package com.melraria.core.base;

/**
 * Recording begins with start(language); stop and cancel both end it.
 */
public interface ISpeech extends IComponent {


    /**
     * 停止录音
     */
    void stop();

    /**
     * 取消录音
     */
    void cancel();

    /**
     * 发起录音命令
     *
     * @param language 语言
     */
    void start(String language);

    /**
     * 播放录音结果wav文件
     *
     * @param path 录音结果wav文件路径
     */
    void playWav(String path);
}
