// Stand-in for TLog's initializer (not served). No controller is installed, so this answers null.
package com.taobao.tao.log;

public class TLogInitializer {
    public static ITLogController getTLogControler() {
        return null;
    }
}
