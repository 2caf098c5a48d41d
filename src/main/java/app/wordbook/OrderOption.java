/*
 * Serializable holder for a sort option: a description, a name and an integer type that
 * validOrderType filters to the accepted values.
 */
package app.wordbook;

import java.io.Serializable;

/**
 * 排序方式
 */
public class OrderOption implements Serializable {
    //排序的描述
    private String orderDes;

    //排序的名称
    private String orderName;

    //排序的类型
    private int orderType;

    public OrderOption(){
    }

    public String getOrderDes() {
        return orderDes;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    //只接受 1 到 5 的类型,其余返回 0
    public int validOrderType(){
        // E.g. orderType 3 returns 3, while 0, 6 or -1 all return 0, so an option whose type was
        // never set also yields 0, since the field defaults to 0.
        switch (orderType){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return orderType;
        }
        return 0;
    }
}
