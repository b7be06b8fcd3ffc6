package app.jalnetor.settings;

/**
 * Ignores every color it is given; the host argument is not kept.
 */
public class NoOpColorChangeListener implements h3.e_2 {
    public NoOpColorChangeListener(JalneTorSettingsFragment host) {}

    @Override
    public void a(int color) {}
}
