/*
 * Turns an XML stream into nested maps: parseXML parses the whole document with the JDK DOM parser
 * and hands the root element to getNodeValue, which recurses through element children only.
 */
package com.garvito.utils;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class XMLParser {

    /**
     * Maps the root element's name to its value: an element with child elements becomes a map of
     * its children, a leaf element its text. Unreadable XML gives an empty map.
     */
    public static Map<String, Object> parseXML(InputStream in) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            map.put(root.getNodeName(), getNodeValue(root));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Only element children count; text between them is dropped once any element child exists.
     * Siblings with the same name overwrite each other, so <a><b>1</b><b>2</b></a> gives
     * {a={b=2}}. A childless element gives its full text content.
     */
    private static Object getNodeValue(Node node) {
        Map<String, Object> children = new HashMap<String, Object>();
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node child = nodes.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                children.put(child.getNodeName(), getNodeValue(child));
            }
        }
        if (children.isEmpty()) {
            return node.getTextContent();
        }
        return children;
    }
}
