/*
 * Picks one of two fixed Chinese error messages: status 0 gets the first, every other status the
 * default.
 */
package network;

public class ErrorMessages {
    public static String errorMessage(int status){
        String message = "";
        switch (status){
            case 0:
                message = "系统错误,请重试!";
                break;
            default:
                message = "加载失败,请稍后重试";
        }

        return message;
    }
}
