// Stand-in for the measurement SDK's consent sources with their one-character codes (internal to
// Firebase/measurement, not served).
package measure;

public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
