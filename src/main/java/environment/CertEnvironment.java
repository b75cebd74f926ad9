/*
 * Cert environment; its single shared instance takes its host from DialogHost.resolve and passes
 * 0.
 */
package environment;

import dialog.DialogHost;

public final class CertEnvironment extends Environment2 {
    public static final CertEnvironment CERT = new CertEnvironment(DialogHost.resolve("igtcert1"), 0);

    public CertEnvironment(String host, int i) {
        super(host, i);
    }
}
