/*
 * Declares the read, insert, pattern delete and per-name color updates for AppColorEntity rows in
 * app_names.
 */
package app.jalnetor.settings;

import java.util.List;

public interface AppNameDao {
    int deleteByNameLike(String pattern);

    List<AppColorEntity> getAll();

    void insert(AppColorEntity appColorEntity);

    void updateBgColor(String packageName, int color);

    void updateBorderColor(String packageName, int color);
}
