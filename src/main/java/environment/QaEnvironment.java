/*
 * QA environment; its single shared instance takes its host from DialogHost.resolve and passes 0.
 */
package environment;

import dialog.DialogHost;

public final class QaEnvironment extends Environment2 {
    public static final QaEnvironment QA = new QaEnvironment(DialogHost.resolve("igtqa8"), 0);

    public QaEnvironment(String host, int i) {
        super(host, i);
    }
}
