/*
 * Drives a four-function calculator whose whole state lives in static fields shared by every
 * caller, and whose expression is the display text itself. onKeyInput handles each key press.
 * Digits and the point are appended. An operator key either records a pending operator or, when
 * one is already pending, evaluates the display through applyPendingOperation and chains the new
 * operator onto the result. getLeftOperand and getRightOperand split the display at the pending
 * symbol, calculate applies the operator, and results are shown rounded to two decimals. After '='
 * the state is kept until the next key, which calls reset before handling it.
 */
package app.xiong;

import hsh.Java.jb.Strings;
import app.ui.ButtonView;
import app.ui.TextControl;

public class Calculator {
    /**
     * Both operands are parsed afresh from the display on each evaluation, so they only hold the
     * values used last.
     */
    protected static double firstOperand;   // 记录第一个操作数
    protected static double secondOperand;   // 记录第二个操作数
    protected static int pendingOperator;  // 运算符（1:+，2:-，3:×，4:÷）
    /**
     * Covers only the operand being typed. Storing an operator clears it so the second operand may
     * take its own point, and backspacing over a point clears it too.
     */
    protected static boolean hasDecimalPoint = false;   // 是否含有小数点
    protected static boolean justComputed; // 是否刚做完一次运算
    protected static boolean pendingFlag;

    /**
     * Returns every state field to its start value. It is used by the clear key and at the start
     * of the first key after '=', which also drops the pending operator that '=' leaves set.
     */
    public static void reset() {
        hasDecimalPoint = false;
        justComputed = false;
        firstOperand = 0.0;
        secondOperand = 0.0;
        pendingOperator = 0;
        pendingFlag = false;

    }

    public static void onKeyInput(ButtonView btnInput,TextControl tvOutput) {
        // 如果为空字符串，则设置为0
        if (String.valueOf(tvOutput.GetTextView().getText()).equals("")) {
            // Clearing, or backspacing away every character, leaves the display empty, so the next
            // key first restores '0' before it is handled.
            tvOutput.setText("0");
        }
        // justComputed means the display holds a result. Resetting here lets that result become
        // the first operand of a new expression: '15.00' then '×' gives '15.00×'. A digit is
        // appended rather than replacing it, since only an exact '0' is replaced: '15.00' then '3'
        // gives '15.003'.
        if (justComputed) {
            reset();
            hasDecimalPoint = String.valueOf(tvOutput.GetTextView().getText()).contains(".");   // 结果已带小数点
        }
        // 当点击"清零"按钮时执行的动作
        if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"清零",false)) {
            reset();
            tvOutput.setText("");
        } else {
            // 当点击的是"."，并且最后一个数不含有小数点，则可以添加
            if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),".",false)) {
                // 还没出现小数点，可以添加小数点
                if (!hasDecimalPoint) {
                    tvOutput.setText(tvOutput.GetTextView().getText() + ".");
                    hasDecimalPoint = true;
                }
            }

            // 点击数字键
            if (!Strings.isNullOrEmpty(btnInput.getTagString())) {
                // 如果初始值为 0，则直接设置新的结果值
                if (Strings.equalsWithCase("0",String.valueOf(tvOutput.GetTextView().getText()),false)) {
                    // Keys with a non-empty tag are digits, and the tag is the text added.
                    // Replacing a lone '0' stops leading zeros: '0' then '7' shows '7', but '0.'
                    // then '7' shows '0.7'.
                    tvOutput.setText(btnInput.getTagString());
                } else {
                    // 否则把新数字添加到后面
                    tvOutput.setText(tvOutput.GetTextView().getText() + btnInput.getTagString());
                }
            }

            // 点击操作符：+、-、×、÷、←、=
            else {
                // Keys without a tag come here. The last character shown decides whether the key
                // may act.
                String curChar = Strings.right(String.valueOf(tvOutput.GetTextView().getText()),1);  // 取最后一个字符
                // 当前字符是运算符，则不做动作
                if (curChar.equals("+") || curChar.equals("-") || curChar.equals("×") || curChar.equals("÷")) {
                    // Rejecting a second operator in a row keeps each symbol between two operands.
                    // The return also comes before the ← and = branches, so neither acts while the
                    // display ends in an operator.
                    return;
                }

                // 除法
                if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"÷",false)) {
                    if (pendingOperator == 0){  // 之前无等待运算符时，直接显示运算符
                        pendingOperator = 4;
                        hasDecimalPoint = false;
                        tvOutput.setText(tvOutput.GetTextView().getText() + "÷");
                    } else {    // 之前有等待运算符时，做运算处理，暂存该运算符
                        // With '12+3' shown and '÷' pressed, the pending + is evaluated to
                        // '15.00÷' and pendingOperator drops to 0, so the check below stores 4.
                        // With '8÷0' shown, the divisor check leaves pendingOperator at 4, so the
                        // display stays '8÷0' and nothing new is stored.
                        applyPendingOperation(tvOutput, "÷");
                        if (pendingOperator == 0) {    // 已运算（除数为0时不做动作）才暂存该运算符
                            pendingOperator = 4;
                            hasDecimalPoint = false;
                        }
                    }
                }

                // 加法
                else if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"+",false)) {
                    if (pendingOperator == 0){  // 之前无等待运算符时，直接显示运算符
                        pendingOperator = 1;
                        hasDecimalPoint = false;
                        tvOutput.setText(tvOutput.GetTextView().getText() + "+");
                    } else {    // 之前有等待运算符时，做运算处理，暂存该运算符
                        applyPendingOperation(tvOutput, "+");
                        if (pendingOperator == 0) {    // 已运算（除数为0时不做动作）才暂存该运算符
                            pendingOperator = 1;
                            hasDecimalPoint = false;
                        }
                    }
                }

                // 减法
                else if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"-",false)) {
                    if (pendingOperator == 0){  // 之前无等待运算符时，直接显示运算符
                        pendingOperator = 2;
                        hasDecimalPoint = false;
                        tvOutput.setText(tvOutput.GetTextView().getText() + "-");
                    } else {    // 之前有等待运算符时，做运算处理，暂存该运算符
                        applyPendingOperation(tvOutput, "-");
                        if (pendingOperator == 0) {    // 已运算（除数为0时不做动作）才暂存该运算符
                            pendingOperator = 2;
                            hasDecimalPoint = false;
                        }
                    }
                }

                // 乘法
                else if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"×",false)) {
                    if (pendingOperator == 0){  // 之前无等待运算符时，直接显示运算符
                        pendingOperator = 3;
                        hasDecimalPoint = false;
                        tvOutput.setText(tvOutput.GetTextView().getText() + "×");
                    } else {    // 之前有等待运算符时，做运算处理，暂存该运算符
                        applyPendingOperation(tvOutput, "×");
                        if (pendingOperator == 0) {    // 已运算（除数为0时不做动作）才暂存该运算符
                            pendingOperator = 3;
                            hasDecimalPoint = false;
                        }
                    }
                }

                // 退格
                else if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"←",false)) {
                    // 删掉的是小数点，则可以再输入小数点
                    if (curChar.equals(".")) {
                        hasDecimalPoint = false;
                    }
                    // Removes the last character. An operator is never removed here because of the
                    // return above, so pendingOperator stays in step with the display.
                    tvOutput.setText(Strings.substring(String.valueOf(tvOutput.GetTextView().getText()),0,String.valueOf(tvOutput.GetTextView().getText()).length() - 1));
                }

                // 点击"="
                else if (Strings.equalsWithCase(String.valueOf(btnInput.GetTextView().getText()),"=",false)) {
                    // Operands are split at the first occurrence of the pending operator's symbol
                    // in the display after its first character.
                    if (pendingOperator == 1) {
                        // 第一个操作数
                        firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()), "+"));
                        // 第二个操作数
                        secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()), "+"));
                    }
                    else if (pendingOperator == 2) {
                        // 第一个操作数
                        firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()), "-"));
                        // 第二个操作数
                        secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()), "-"));
                    }
                    else if (pendingOperator == 3) {
                        // 第一个操作数
                        firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()), "×"));
                        // 第二个操作数
                        secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()), "×"));
                    }
                    else if (pendingOperator == 4) {
                        // 第一个操作数
                        firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()), "÷"));
                        // 第二个操作数
                        secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()), "÷"));
                    }
                    else {
                        // With no pending operator, '=' leaves the display as it is and does not
                        // set justComputed.
                        return;
                    }

                    // 除数为0，不做动作
                    if (pendingOperator == 4 && secondOperand == 0) {
                        // Same zero-divisor rule as applyPendingOperation: '8÷0' stays on screen
                        // and can still be edited with ←.
                        return;
                    }

                    // 运算
                    double result = calculate(pendingOperator,true,firstOperand, secondOperand);

                    // 结果
                    tvOutput.setText(String.format("%.2f", result));
                    // 标识刚做完运算
                    justComputed = true;
                }

            }
        }
    }

    // 计算
    public static void applyPendingOperation(TextControl tvOutput,String opt) {
        // Evaluates the pending expression on the display and appends opt to the result.
        // pendingOperator is cleared only after calculate(), which needs it non-zero; callers then
        // store the new operator, unless it is still set (a zero divisor).
        if (pendingOperator == 1) {
            // 第一个操作数
            firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()),"+"));
            // 第二个操作数
            secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()),"+"));
        }
        else if (pendingOperator == 2) {
            // 第一个操作数
            firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()),"-"));
            // 第二个操作数
            secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()),"-"));
        }
        else if (pendingOperator == 3) {
            // 第一个操作数
            firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()),"×"));
            // 第二个操作数
            secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()),"×"));
        }
        else if (pendingOperator == 4) {
            // 第一个操作数
            firstOperand = Strings.parseDouble(getLeftOperand(String.valueOf(tvOutput.GetTextView().getText()),"÷"));
            // 第二个操作数
            secondOperand = Strings.parseDouble(getRightOperand(String.valueOf(tvOutput.GetTextView().getText()),"÷"));
        }

        // 除数为0，不做动作
        if (pendingOperator == 4 && secondOperand == 0) {
            // A zero divisor returns with the display and pendingOperator unchanged.
            return;
        }

        // 运算
        double result = calculate(pendingOperator,true,firstOperand, secondOperand);

        // 结果
        tvOutput.setText(String.format("%.2f", result) + opt);
        pendingOperator = 0;
    }

    /*
     *  计算
     */
    public static double calculate(int operator,boolean Fstyle,double a, double b) {
        double result = 0.0;
        // The guard reads the static field rather than the operator argument, so a call while
        // pendingOperator is 0 yields 0.0 whatever operator is passed.
        if (pendingOperator != 0){
            // With Fstyle true the four operations go through DecimalCalc, and division passes 3
            // as its extra argument. With false they use plain double arithmetic.
            if (Fstyle){
                if (operator == 1) {
                    result = DecimalCalc.add(a, b);
                }
                else if (operator == 2) {
                    result = DecimalCalc.subtract(a, b);
                }
                else if (operator == 3) {
                    result = DecimalCalc.multiply(a, b);
                }
                else if (operator == 4) {
                    result = DecimalCalc.divide(a, b, 3);
                }
            }else {
                if (operator == 1) {
                    result = a + b;
                }
                else if (operator == 2) {
                    result = a - b;
                }
                else if (operator == 3) {
                    result = a * b;
                }
                else if (operator == 4) {
                    result = a / b;
                }
            }
        }
        // An operator code outside 1 to 4 falls through every branch and returns 0.0.
        return result;
    }

    // 取第一个操作数（左操作数）
    public static String getLeftOperand(String strTmp,String operator) {
        // The operator must be present: indexOf returns -1 otherwise and substring throws.
        // Example: "12.5×3" with "×" gives "12.5". The search starts after the first character, the
        // minus of a negative result: "-4.00-2" with "-" gives "-4.00".
        int i = strTmp.indexOf(operator,1);
        return strTmp.substring(0, i);

    }

    // 取第二个操作数（右操作数）
    public static String getRightOperand(String strTmp,String operator) {
        int i = strTmp.indexOf(operator,1);
        // Takes the length - i - 1 characters after the symbol. '12.5×3' has length 6 and × at
        // index 4, which gives 1 character, '3'. The search starts at index 1 as in
        // getLeftOperand, so both halves split at the same symbol.
        return Strings.right(strTmp, strTmp.length() - i - 1);
    }
}
