// Stand-in for the Umeng push SDK (com.umeng.message.common.inter): the tag operations' result.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
