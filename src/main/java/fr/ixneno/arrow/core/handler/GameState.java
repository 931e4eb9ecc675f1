package fr.ixneno.arrow.core.handler;

/**
 * The state of an arena, with the stained-clay colour of its icon and the message of the same name.
 */
public enum GameState {

    WAITING((byte) 5),
    STARTING((byte) 4),
    INGAME((byte) 14),
    ENDING((byte) 2);

    private byte color;

    GameState(byte color) {
        this.color = color;
    }

    public byte getColor() {
        return color;
    }

    public Messages getMessage() {
        return Messages.valueOf(name());
    }
}
