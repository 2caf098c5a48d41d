/*
 * This single method hands any option view a question's option strings together with their source
 * type.
 */
package option

/**
 * 选项容器：按题目给出的选项列表生成选项视图，agent 为选项的来源类型。
 */
interface OptionContainer {
    fun setOptionList(agent: Int, dataList: MutableList<String>)
}
