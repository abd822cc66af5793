package com.dravitro.mark.collegesportandroid.eventbus;

import com.alibaba.fastjson.JSONObject;

/**
 * Carries a bridge request that opens the exercise screen.
 */
public class ET031 {
    /**
     * The whole bridge request. It becomes the exercise screen's "name" extra.
     */
    public JSONObject intent;
}
