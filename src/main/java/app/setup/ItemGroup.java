/*
 * Plain holder for a titled group of a title, a subtitle and an items list; the list reference is
 * kept as passed and is not copied.
 */
package app.setup;

import java.util.List;

public final class ItemGroup {
    public final List items;
    public final String subtitle;
    public final String title;

    public ItemGroup(final String title, final String subtitle, final List items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
