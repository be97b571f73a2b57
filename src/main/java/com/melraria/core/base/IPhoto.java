/*
 * Photo component, set up first through u7Init, that takes a photo into a path and downloads one
 * to a save path.
 */
package com.melraria.core.base;

/**************************************************************************************
 * 照片相关
 *
 **************************************************************************************/

public interface IPhoto extends IComponent {

    void takePhoto(int type, String path);

    void downPhoto(String savePath);

}
