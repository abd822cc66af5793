package com.dravitro.mark.collegesportandroid.eventbus;

/**
 * A timer tick.
 */
public class ET021 {
}
