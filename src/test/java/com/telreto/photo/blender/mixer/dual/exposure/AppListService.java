/*
 * Launches a separate JVM that runs the stub list server, reads its port from the first line it
 * prints, and caches the resulting URL for every later caller in the same JVM.
 */
package com.telreto.photo.blender.mixer.dual.exposure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the promoted-app stand-in server (stubs/server) once per run on 127.0.0.1 and gives its
 * list URL.
 */
public final class AppListService {
    private static String url;

    public static synchronized String url() throws IOException {
        if (url == null) {
            // Port 0 lets the OS choose a free port, which the server reports in its "listening
            // on" line.
            final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/AppListServer.java", "stubs/server/apps.json", "0").redirectErrorStream(true).start();
            // Kills the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Blocks until the first line arrives; because stderr is merged in, an early error
            // line would be read as the port.
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            url = "http://127.0.0.1:" + line.replace("listening on ", "").trim() + "/services/list.php";
        }
        return url;
    }
}
