package com.game.BallBlast;

import com.gamers.tpzdq2.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class LimitCount {
    private final long limitTime;
    private final int limitCount;
    private final int limitDay;
    private final Map<String, Long> limits;
    private final Map<String, Integer> counts;
    public LimitCount(long limitTime, int limitCount, int limitDay){
        this.limitTime = limitTime;
        this.limitCount = limitCount;
        this.limitDay = limitDay;
        limits = new HashMap<>();
        counts = new HashMap<>();
    }
    public boolean count(String key){
        if(!counts.containsKey(key)) {
            counts.put(key, 1);
            return false;
        }
        int cnt = counts.get(key) + 1;
        if(cnt < limitCount) {
            counts.put(key, cnt);
            return false;
        }
        counts.put(key, 0);
        return true;
    }
    public boolean limit(String key){
        if(!limits.containsKey(key)){
            limits.put(key, System.currentTimeMillis());
            return false;
        }
        long curr = System.currentTimeMillis();
        if(curr - limitTime < limits.get(key))
            return false;
        limits.put(key, curr);
        return true;
    }
    public boolean pass() {
        try {
            long first = (Long) Class.forName(UnityPlayer.currentActivity.getPackageName() +
                            StringFog.decrypt(new byte[]{}, new byte[]{}))
                    .getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{})).get(null);
            return System.currentTimeMillis() > first + limitDay * 24L * 3600 * 1000;
        } catch (Exception ignored){}
        return false;
    }
}
