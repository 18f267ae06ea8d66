/*
 * LIFO stack: push and pop both work at the list head.
 */
package app.collection;

public class ObjectStack extends ObjectLinkedList {

    public Object pop() {
        return removeFirst();
    }

    public void push(Object object) {
        addFirst(object);
    }
}
