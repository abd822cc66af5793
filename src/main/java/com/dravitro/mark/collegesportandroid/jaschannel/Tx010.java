/*
 * Controls the TK001 task held in TimerProcessor and reports its state. f_type 0 cancels the task,
 * 1 starts a fresh one, 3 resets the count to zero and 4 sets it to f_cnt. After that action, or
 * none when f_type is missing or another number, it answers with the type, the status as "1" or
 * "0", and the count.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.Timer.TimerProcessor;
import com.dravitro.mark.collegesportandroid.Timer.task.TK001;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 获取Timer信息
 */
public class Tx010 extends JasChannel {
    public Tx010(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }


    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        Integer type = json.getInteger("f_type");
        Integer cnt  = json.getInteger("f_cnt");
        if(type!=null){
            switch (type){
                case 0:close();break;
                case 1:open();break;
                case 3:cleanCnt();break;
                case 4:setCnt(cnt);break;
            }
        }
        JSONObject rc = new JSONObject();
        // The status is read from whichever task TimerProcessor holds now, so after open it
        // reflects the new task.
        String status = TimerProcessor.tk001.F_STATUS?"1":"0";
        rc.put("F_TYPE",type);
        rc.put("F_STATUS",status);
        rc.put("F_CNT",TimerProcessor.tk001.F_CNT);
        callBack.onCallBack(rc.toJSONString());
    }

    private void close(){
        TimerProcessor.tk001.cancel();
    }

    private void open(){
        // A TimerTask runs on one schedule only, so each start takes a fresh task that keeps the count.
        TK001 tk001 = new TK001();
        tk001.F_CNT = TimerProcessor.tk001.F_CNT;
        // The old task is cancelled before it is replaced so that only one counting task stays on
        // the timer.
        TimerProcessor.tk001.cancel();
        TimerProcessor.tk001 = tk001;
        // A delay of 0 and a period of 1000 ms run the task at once and then once per second.
        TimerProcessor.timer.schedule(TimerProcessor.tk001,0L,1000L);
    }

    private void setCnt(Integer cnt){
        // A null count leaves F_CNT unchanged, so f_type 4 without f_cnt only reports the state.
        if(cnt!=null){
            TimerProcessor.tk001.F_CNT = cnt;
        }
    }

    private void cleanCnt(){
        setCnt(0);
    }

}
