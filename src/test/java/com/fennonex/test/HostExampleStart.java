package com.fennonex.test;

import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.standin.BackendServer;

import java.nio.charset.StandardCharsets;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 启动命令：mvn -q test-compile exec:java
 * 在 Robolectric 下运行接入示例，打印 SDK 交回的结果，截图写到 target/screens/。
 */
public class HostExampleStart {

    public static void main(String[] args) throws Exception {
        // 后台服务用替身：本机端口，目录数据来自种子 JSON；网络设置把所有请求指向它
        BackendServer server = BackendServer.start(new String(HostExampleStart.class.getResourceAsStream("/backend-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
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
