package com.lanratia.fleetekuser.dashboard;

/**
 * One dashboard tile: its title, its icon's drawable id and the count shown on it.
 */
public final class DashboardItem {
    private final String title;
    private final int icon;
    private final Integer count;

    public DashboardItem(String title, int icon, Integer count) {
        this.title = title;
        this.icon = icon;
        this.count = count;
    }

    public final String getTitle() {
        return title;
    }

    public final int getIcon() {
        return icon;
    }

    public final Integer getCount() {
        return count;
    }
}
