package app.ads;

public final class SettingsFragment extends p3.b_2 {
    public final int mode;

    public SettingsFragment(int mode) {
        this.mode = mode;
    }

    private final void ignoreLoadError(p3.j_2 error) {
    }

    private final void ignoreShowError(p3.j_2 error) {
    }

    /**
     * Only mode 0 passes the error on, and both handlers do nothing, so errors are dropped in
     * every mode.
     */
    @Override
    public final void b(p3.j_2 error) {
        if (this.mode != 0) {
            return;
        }
        ignoreLoadError(error);
    }
}
