/*
 * Runnable started by writeUsernameFile that overwrites the hidden .ccplay file at the external
 * storage root with one user name, in the platform default charset. readUsernameFile reads it back
 * as the first line.
 */
package com.garnorio.ccpay.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class UsernameFileWriter implements Runnable {
    UsernameFileWriter(UserInfoFactory userInfoFactory,String username) {
        this.factory = userInfoFactory;
        this.name = username;
    }
    public void run() {
        FileOutputStream fos = null;
        try {
            File usernameFile = new File(Environment.getExternalStorageDirectory(), ".ccplay");
            if (!usernameFile.exists()) {
                usernameFile.createNewFile();
            }
            fos = new FileOutputStream(usernameFile);
            // No newline is added, so the whole name forms the first line; a null name or a write
            // failure is dropped silently, and the stream is still closed.
            fos.write(this.name.getBytes());
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
    final String name;
    final UserInfoFactory factory;
}
