package app.jalnetor.settings;

/**
 * Ignores every color it is given; the host argument is not kept.
 */
public class NoOpColorTickListener implements h3.e_2 {
    public NoOpColorTickListener(JalneTorSettingsFragment host) {}

    @Override
    public void a(int color) {}
}
