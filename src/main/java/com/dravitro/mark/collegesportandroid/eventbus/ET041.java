package com.dravitro.mark.collegesportandroid.eventbus;

/**
 * Posted by bridge channel Tx031.
 */
public class ET041 {
}
