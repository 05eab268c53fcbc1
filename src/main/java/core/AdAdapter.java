/*
 * A static slot holds the active ad adapter; subclasses implement init.
 */
package core;

/**
 * The ad SDK in use. MainActivity sets inst before BaseMainActivity.adInit initialises it.
 */
public abstract class AdAdapter {
    public static AdAdapter inst;

    public abstract void init();
}
