/*
 * Turns a raw query string into a list of Query terms in two passes. The first pass scans with a
 * Tokenizer, skipping whitespace and emitting, in order of preference, a "not", "open" or "close"
 * token for '-', '(' or ')', an "OR" token, an "op" token for a known operator name followed by a
 * colon, or else a "txt" token. The second pass runs a lazily built chain of parsers over the
 * tokens, one term per step. If any step fails, the whole input becomes a single text term in ONLY
 * mode.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

/**
 * Class to parse a query string into a list of {@link Query} terms.
 */
public final class QueryParser {
    /**
     * Built on the first call that produces tokens and reused by later calls on the same instance.
     */
    private Parser<Query> filterParser;

    public final ParseResult parse(String input) {
        Tokenizer tokenizer = new Tokenizer(input);
        ParseResult tokens = new ParseResult();
        while (true) {
            Token t = null;
            String ch = null;
            boolean continueWhiteSpace = true;
            int i = 0;
            while (i < tokenizer.remaining.length() && Character.isWhitespace(tokenizer.remaining.charAt(i))) {
                i++;
            }
            if (i < 0) {
                continueWhiteSpace = false;
            } else {
                // The remaining text is always recomputed from query and position, so the two stay
                // in step.
                tokenizer.position += i;
                tokenizer.remaining = tokenizer.query.substring(tokenizer.position);
            }
            if (!continueWhiteSpace) {
                break;
            }
            // Ends the scan once all input is used, including when only trailing whitespace was
            // left.
            if (tokenizer.position >= tokenizer.length) {
                break;
            }
            String c = String.valueOf(tokenizer.remaining.charAt(0));
            int symbolIndex = -1;
            switch (c) {
                case "-":
                    symbolIndex = 0;
                    break;
                case "(":
                    symbolIndex = 1;
                    break;
                case ")":
                    symbolIndex = 2;
                    break;
            }
            switch (symbolIndex) {
                case 0:
                    ch = "not";
                    break;
                case 1:
                    ch = "open";
                    break;
                case 2:
                    ch = "close";
                    break;
            }
            // A symbol token carries no value and consumes exactly one character.
            if (ch != null) {
                tokenizer.position++;
                tokenizer.remaining = tokenizer.query.substring(tokenizer.position);
                t = new Token(ch, null);
            }
            if (t == null) {
                // OR matches case-sensitively and only as a whole word: it must end the input or
                // be followed by whitespace, so "ORDER" and "or" fall through to later rules.
                if (!tokenizer.remaining.startsWith("OR")
                        || tokenizer.remaining.length() != "OR".length()
                        && !Character.isWhitespace(tokenizer.remaining.charAt("OR".length()))) {
                    t = null;
                } else {
                    tokenizer.position += "OR".length();
                    tokenizer.remaining = tokenizer.query.substring(tokenizer.position);
                    t = new Token("OR", null);
                }
            }
            if (t == null) {
                // Reads the leading run of letters as a candidate operator name.
                int nameEnd = 0;
                while (nameEnd < tokenizer.remaining.length() && Character.isLetter(tokenizer.remaining.charAt(nameEnd))) {
                    nameEnd++;
                }
                // A colon must follow the letters directly and a non-whitespace character must
                // follow the colon, so "title:" at the end or "title: x" fall through to text.
                if (nameEnd + 1 >= tokenizer.remaining.length() || tokenizer.remaining.charAt(nameEnd) != ':' || Character.isWhitespace(tokenizer.remaining.charAt(nameEnd + 1))) {
                    t = null;
                } else {
                    String str = tokenizer.remaining.substring(0, nameEnd);
                    ParseResult possible = tokenizer.operators;
                    int operatorIndex = -1;
                    if (str == null) {
                        for (int j = 0; j < possible.size; j++) {
                            if (possible.elements[j] == null) {
                                operatorIndex = j;
                                break;
                            }
                        }
                    } else {
                        // The name is looked up in the keyword list with String.equals, so the
                        // match is case-sensitive.
                        for (int j = 0; j < possible.size; j++) {
                            if (str.equals(possible.elements[j])) {
                                operatorIndex = j;
                                break;
                            }
                        }
                    }
                    if (!(operatorIndex >= 0)) {
                        t = null;
                    } else {
                        // Consumes the name and the colon but not the value, which becomes the
                        // next token; the stored name is lower-cased.
                        tokenizer.position += str.length() + 1;
                        tokenizer.remaining = tokenizer.query.substring(tokenizer.position);
                        t = new Token("op", str.toLowerCase());
                    }
                }
            }
            // Reads text up to the next whitespace or ')' outside double quotes; quotes toggle
            // quoted mode and a backslash makes the next character literal, so "a\ b" and "\"a
            // b\"" each stay one token and an unclosed quote runs to the end. The first character
            // here is never whitespace or ')', so the token is never empty and the loop always
            // advances.
            if (t == null) {
                boolean escaped = false;
                int mark = 0;
                int lookahead = 0;
                while (lookahead < tokenizer.remaining.length()) {
                    Character current = tokenizer.remaining.charAt(lookahead);
                    if (escaped) {
                        escaped = false;
                    } else if (current.equals('\"')) {
                        mark = (mark == 0) ? 1 : 0;
                    } else if (current.equals('\\')) {
                        escaped = true;
                    } else if ((Character.isWhitespace(current.charValue()) || current.equals(')')) && mark == 0) {
                        break;
                    }
                    lookahead++;
                }
                Token token = new Token("txt", tokenizer.remaining.substring(0, lookahead));
                tokenizer.position += lookahead;
                tokenizer.remaining = tokenizer.query.substring(tokenizer.position);
                t = token;
            }
            tokens.add(t);
        }
        ParseResult filters = new ParseResult();
        int position = 0;
        while (true) {
            // Empty or all-whitespace input yields no tokens, so an empty list is returned without
            // building the parser chain.
            if (position >= tokens.size) {
                return filters;
            }
            if (filterParser == null) {
                ParseResult.Builder builder = new ParseResult.Builder();
                CorpusParser corpusParser = new CorpusParser();
                builder.chain.add(corpusParser);
                OwnerParser ownerParser = new OwnerParser();
                builder.chain.add(ownerParser);
                IsFilterFactory isFilterFactory = new IsFilterFactory();
                builder.chain.add(isFilterFactory);
                TitleFilterFactory titleFilterFactory = new TitleFilterFactory();
                builder.chain.add(titleFilterFactory);
                ToFilterFactory toFilterFactory = new ToFilterFactory();
                builder.chain.add(toFilterFactory);
                TypeFilterFactory typeFilterFactory = new TypeFilterFactory();
                builder.chain.add(typeFilterFactory);
                BeforeParser beforeParser = new BeforeParser();
                builder.chain.add(beforeParser);
                AfterParser afterParser = new AfterParser();
                builder.chain.add(afterParser);
                TeamDriveIdFilterFactory teamDriveIdFilterFactory = new TeamDriveIdFilterFactory();
                builder.chain.add(teamDriveIdFilterFactory);
                ActionItemParser actionItemsParser = new ActionItemParser();
                builder.chain.add(actionItemsParser);
                // The general parser, which takes an optional "not" token then a "txt" token, is
                // added after all the operator-specific parsers.
                FilterExpressionParser generalFilterParser = new FilterExpressionParser();
                builder.chain.add(generalFilterParser);
                filterParser = new AnyOfParser<>(builder.build());
            }
            // A success gives one term and the position after the tokens it consumed.
            Parser.Result<Query> filterResult = filterParser.parse(tokens, position);
            if (filterResult != null) {
                filters.add(filterResult.value);
                position = filterResult.position;
            } else {
                // Terms found so far are dropped and the unchanged raw input is returned as one
                // ONLY term.
                Query textTerm = new ModeValueTerm(FilterMode.ONLY, input);
                return new ParseResult(textTerm);
            }
        }
    }
}
