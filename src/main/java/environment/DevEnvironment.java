/*
 * Dev environment; its single shared instance takes its host from DialogHost.resolve and passes 0.
 */
package environment;

import dialog.DialogHost;

public final class DevEnvironment extends Environment2 {
    public static final DevEnvironment DEV = new DevEnvironment(DialogHost.resolve("igtdev8"), 0);

    public DevEnvironment(String host, int i) {
        super(host, i);
    }
}
