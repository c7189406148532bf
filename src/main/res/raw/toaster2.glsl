// Burnt orange centre with dark edges.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = color * vec3(1.1, 0.9, 0.7) + vec3(0.1, 0.03, 0.0);
  color *= 1.0 - 0.5 * smoothstep(0.25, 0.8, distance(uv, vec2(0.5)));
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
