package app.jump;

/**
 * How a home or service entry opens: a native screen (see JumpTarget) or a web page. getKey is the
 * jumpType number the server sends.
 */
public enum JumpType {
    JUMP_NATIVE(1),
    JUMP_HTML(2);

    private final int key;

    JumpType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
