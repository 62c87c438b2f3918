/*
 * Holds the emoji set for the reply panel as one lazily created singleton. The constructor first
 * splits the names array into pages of 20 slots. It pads the last page with empty beans and ends
 * every page with a delete entry. It then maps each name, plus the delete key, to its drawable
 * resource id. Callers get the page lists from getPages and resolve a bean's name to an image with
 * getResId, which falls back to 0. A name added to names also needs a matching entry in
 * buildResIds, or its image lookup returns 0.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiManager {

    // 这里定义了表情文件名.
    private String[] names = new String[]{"emoji_wx", "emoji_lh", "emoji_shui", "emoji_fd", "emoji_fn", "emoji_gz", "emoji_hanx", "emoji_tx", "emoji_am", "emoji_bs", "emoji_qq", "emoji_huaix", "emoji_ll",
            "emoji_fendou", "emoji_se", "emoji_kb", "emoji_yiw", "emoji_hx", "emoji_pz", "emoji_tp", "emoji_dy", "emoji_kel", "emoji_jk", "emoji_cy",
            "emoji_jy", "emoji_ka", "emoji_kk", "emoji_hq", "emoji_jie", "emoji_xu", "emoji_tuu", "emoji_yun", "emoji_zk", "emoji_zj", "emoji_yx", "emoji_wq",
            "emoji_zhh", "emoji_zhm", "emoji_qiao", "emoji_shuai", "emoji_kuk", "emoji_yb", "emoji_ty", "emoji_yl", "emoji_xs", "emoji_mg", "emoji_lw",
            "emoji_zt", "emoji_pj", "emoji_cd", "emoji_zhd", "emoji_bb", "emoji_aini", "emoji_bq", "emoji_qiang", "emoji_ruo", "emoji_qt", "emoji_shl", "emoji_ws", "emoji_hd", "emoji_gy", "emoji_bu"};

    /**
     * Raw HashMap from emoji name String to Integer drawable id; getResId casts values back to
     * Integer.
     */
    private HashMap resIds;
    /**
     * Raw list whose elements are pages, each a list of 21 EmojiBean entries.
     */
    private List pages;

    private static EmojiManager instance = null;

    /**
     * buildPages does not read resIds, so the two build steps do not depend on each other's order.
     */
    private EmojiManager() {
        buildPages();
        buildResIds();
    }

    /**
     * 构建每一页的表情信息数据
     */
    private void buildPages() {
        pages = new ArrayList();

        try {
            int length = names.length;

            // Rounds up: the 62 names give 62 % 20 = 2, so 62 / 20 + 1 = 4 pages.
            int pageCount = length % 20 == 0 ? length / 20 : length / 20 + 1;

            for (int i = 0; i < pageCount; i++) {
                List emojis = new ArrayList();
                for (int j = 0; j < 20; j++) {
                    int index = i * 20 + j;
                    if (index < length) {
                        EmojiBean emoji = createBean(names[index]);
                        emojis.add(emoji);
                    } else {
                        // Slots past the last name get an empty bean so every page keeps 20 emoji
                        // slots; on the last page indices 60 and 61 are filled and 18 are blank.
                        EmojiBean emoji = new EmojiBean();
                        emojis.add(emoji);
                    }
                }

                //最后一个删除键
                EmojiBean emoji = new EmojiBean();
                // The delete entry always comes 21st on each page and uses the same string for
                // name, code and resKey, matching its key in resIds.
                emoji.name = "emoji_delete";
                emoji.code = emoji.resKey = emoji.name;

                emojis.add(emoji);
                pages.add(emojis);
            }
        } catch (Exception e) {
            // An exception here is only printed, leaving pages with whatever pages were added
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * 构建表情文件名和资源id的映射
     */
    private void buildResIds() {
        resIds = new HashMap();

        resIds.put("emoji_wx", R.drawable.lion_emoji_wx);
        resIds.put("emoji_lh", R.drawable.lion_emoji_lh);
        resIds.put("emoji_shui", R.drawable.lion_emoji_shui);
        resIds.put("emoji_fd", R.drawable.lion_emoji_fd);
        resIds.put("emoji_fn", R.drawable.lion_emoji_fn);
        resIds.put("emoji_gz", R.drawable.lion_emoji_gz);
        resIds.put("emoji_hanx", R.drawable.lion_emoji_hanx);
        resIds.put("emoji_tx", R.drawable.lion_emoji_tx);
        resIds.put("emoji_am", R.drawable.lion_emoji_am);
        resIds.put("emoji_bs", R.drawable.lion_emoji_bs);
        resIds.put("emoji_qq", R.drawable.lion_emoji_qq);
        resIds.put("emoji_huaix", R.drawable.lion_emoji_huaix);
        resIds.put("emoji_ll", R.drawable.lion_emoji_ll);

        resIds.put("emoji_fendou", R.drawable.lion_emoji_fendou);
        resIds.put("emoji_se", R.drawable.lion_emoji_se);
        resIds.put("emoji_kb", R.drawable.lion_emoji_kb);
        resIds.put("emoji_yiw", R.drawable.lion_emoji_yiw);
        resIds.put("emoji_hx", R.drawable.lion_emoji_hx);
        resIds.put("emoji_pz", R.drawable.lion_emoji_pz);
        resIds.put("emoji_tp", R.drawable.lion_emoji_tp);
        resIds.put("emoji_dy", R.drawable.lion_emoji_dy);

        resIds.put("emoji_kel", R.drawable.lion_emoji_kel);
        resIds.put("emoji_jk", R.drawable.lion_emoji_jk);
        resIds.put("emoji_cy", R.drawable.lion_emoji_cy);
        resIds.put("emoji_jy", R.drawable.lion_emoji_jy);
        resIds.put("emoji_ka", R.drawable.lion_emoji_ka);
        resIds.put("emoji_kk", R.drawable.lion_emoji_kk);
        resIds.put("emoji_hq", R.drawable.lion_emoji_hq);
        resIds.put("emoji_jie", R.drawable.lion_emoji_jie);

        resIds.put("emoji_xu", R.drawable.lion_emoji_xu);
        resIds.put("emoji_tuu", R.drawable.lion_emoji_tuu);
        resIds.put("emoji_yun", R.drawable.lion_emoji_yun);
        resIds.put("emoji_zk", R.drawable.lion_emoji_zk);
        resIds.put("emoji_zj", R.drawable.lion_emoji_zj);
        resIds.put("emoji_yx", R.drawable.lion_emoji_yx);
        resIds.put("emoji_wq", R.drawable.lion_emoji_wq);
        resIds.put("emoji_zhh", R.drawable.lion_emoji_zhh);

        resIds.put("emoji_zhm", R.drawable.lion_emoji_zhm);
        resIds.put("emoji_qiao", R.drawable.lion_emoji_qiao);
        resIds.put("emoji_shuai", R.drawable.lion_emoji_shuai);
        resIds.put("emoji_kuk", R.drawable.lion_emoji_kuk);
        resIds.put("emoji_yb", R.drawable.lion_emoji_yb);
        resIds.put("emoji_ty", R.drawable.lion_emoji_ty);
        resIds.put("emoji_yl", R.drawable.lion_emoji_yl);
        resIds.put("emoji_xs", R.drawable.lion_emoji_xs);

        resIds.put("emoji_mg", R.drawable.lion_emoji_mg);
        resIds.put("emoji_lw", R.drawable.lion_emoji_lw);
        resIds.put("emoji_zt", R.drawable.lion_emoji_zt);
        resIds.put("emoji_pj", R.drawable.lion_emoji_pj);
        resIds.put("emoji_cd", R.drawable.lion_emoji_cd);
        resIds.put("emoji_zhd", R.drawable.lion_emoji_zhd);
        resIds.put("emoji_bb", R.drawable.lion_emoji_bb);
        resIds.put("emoji_aini", R.drawable.lion_emoji_aini);

        resIds.put("emoji_bq", R.drawable.lion_emoji_bq);
        resIds.put("emoji_qiang", R.drawable.lion_emoji_qiang);
        resIds.put("emoji_ruo", R.drawable.lion_emoji_ruo);
        resIds.put("emoji_qt", R.drawable.lion_emoji_qt);
        resIds.put("emoji_shl", R.drawable.lion_emoji_shl);
        resIds.put("emoji_ws", R.drawable.lion_emoji_ws);
        resIds.put("emoji_hd", R.drawable.lion_emoji_hd);

        resIds.put("emoji_gy", R.drawable.lion_emoji_gy);
        resIds.put("emoji_bu", R.drawable.lion_emoji_bu);

        // The delete key is added after the 62 emoji names, so the map holds 63 entries.
        resIds.put("emoji_delete", R.drawable.lion_emoji_delete);
    }

    private static EmojiBean createBean(String emojiName) {
        EmojiBean emoji = new EmojiBean();
        emoji.name = emojiName;
        emoji.code = emoji.resKey = emojiName;
        return emoji;
    }

    /**
     * The lock is taken on every call, so only one thread can construct the instance; later calls
     * return the same object.
     */
    public static EmojiManager getInstance() {
        synchronized (EmojiManager.class) {
            if (instance == null) {
                instance = new EmojiManager();
            }
        }
        return instance;
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect the pages every other
     * caller sees.
     */
    public List getPages() {
        return pages;
    }

    /**
     * Any name without an entry, including null since no null key is stored, yields 0 instead of
     * null, so callers can unbox the result safely.
     */
    public Integer getResId(String emojiName) {
        Integer id = (Integer) resIds.get(emojiName);
        if (id == null) {
            id = Integer.valueOf(0);
        }
        return id;
    }
}
