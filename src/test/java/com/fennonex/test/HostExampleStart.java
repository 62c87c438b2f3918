package com.fennonex.test;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 启动命令：mvn -q test-compile exec:java
 * 在 Robolectric 下运行接入示例，打印 SDK 交回的结果，截图写到 target/screens/。
 */
public class HostExampleStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(HostExampleRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[start] 失败：" + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.out.println("[start] " + (result.wasSuccessful() ? "完成" : "出错") + "，截图在 target/screens/");
        // Robolectric 留下的线程不会自己结束
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
