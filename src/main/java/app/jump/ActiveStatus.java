package app.jump;

/**
 * State of an activity or a survey.
 */
public enum ActiveStatus {
    ACTIVE_NOT_START,
    ACTIVE_GOING,
    ACTIVE_END;

    /**
     * From its start and end times in seconds, compared with now.
     */
    public static ActiveStatus getActiveStatusEnum(long start, long end) {
        long now = System.currentTimeMillis() / 1000;
        if (now < start) {
            return ACTIVE_NOT_START;
        }
        return now < end ? ACTIVE_GOING : ACTIVE_END;
    }

    /**
     * From a status number: 0 not started, 1 going, anything else ended.
     */
    public static ActiveStatus getActiveStatusEnum(int status) {
        if (status == 0) {
            return ACTIVE_NOT_START;
        }
        return status == 1 ? ACTIVE_GOING : ACTIVE_END;
    }
}
