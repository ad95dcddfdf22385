package com.game.BallBlast;

import com.gamers.tpzdq2.mi.StringFog;

public class Constans {
    //公共Float
    public static final String MI_FLOAT_ICON_ID=StringFog.decrypt(new byte[]{}, new byte[]{});

    //默认启动配置id(小米)
    public static final String DEFAULT_BANNER_POSITION_ID=StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String DEFAULT_INTERSTIAL_POSITION_ID=StringFog.decrypt(new byte[]{}, new byte[]{});
    //分配策略配置id
    public static final String SUPPLY_BANNER_POSITION_ID=StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String SUPPLY_INTERSTIAL_POSITION_ID=StringFog.decrypt(new byte[]{}, new byte[]{});
    //激励配置
    public static final String DEFAULT_RewardVideo_POSITION_ID=StringFog.decrypt(new byte[]{}, new byte[]{});
    // 应用秘钥
    public static String AppId  =StringFog.decrypt(new byte[]{}, new byte[]{});
    public static String AppKey =StringFog.decrypt(new byte[]{}, new byte[]{});
    public static String APP_ID = "";
    // SPLASH_POSITION_ID代表广告位id
    public static String SPLASH_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
}
