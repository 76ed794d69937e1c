package com.quavizo.app.core.data.model.kefu;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The customer-service centre's data, as /customer/info returns it: the contact channels, working hours, the
 * complaint e-mail, the question types and the common questions.
 */
public class KefuInfoDataVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JyKfBean jy_kf;
        /** Working hours, one line each (morning, afternoon). */
        private List<String> online_time;
        private String ts_email;
        private List<TypeListBean> typeList;
        private List<QuestionistBean> question_list;

        public JyKfBean getJy_kf() {
            return jy_kf;
        }

        public List<String> getOnline_time() {
            return online_time;
        }

        public String getTs_email() {
            return ts_email;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<QuestionistBean> getQuestion_list() {
            return question_list;
        }

        /** The contact channels. */
        public static class JyKfBean {
            /** The VIP service QR image. */
            private String vip_img;
            private String qq_num;
            /** 1: the QQ row opens {@link #yinxiao_url} and the WeChat row {@link #wechat_url}. */
            private int is_yinxiao;
            private String wechat_id;
            private String wechat_url;
            /** How {@link #yinxiao_url} opens: 0 in the system browser, 1 in the app's browser. */
            private int yinxiao_jump_type;
            private String yinxiao_url;

            public String getVip_img() {
                return vip_img;
            }

            public String getQq_num() {
                return qq_num;
            }

            public int getIs_yinxiao() {
                return is_yinxiao;
            }

            public String getWechat_id() {
                return wechat_id;
            }

            public String getWechat_url() {
                return wechat_url;
            }

            public int getYinxiao_jump_type() {
                return yinxiao_jump_type;
            }

            public String getYinxiao_url() {
                return yinxiao_url;
            }
        }

        /** A question type. */
        public static class TypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** A common question; its answer is a page's URL. */
        public static class QuestionistBean {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
